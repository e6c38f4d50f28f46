package com.belvabex.happinesscommunity.tinker;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Answer of getTinkerMessage (patch information); nothing reads it.
 */
public class TinkerUamaBean extends BaseEntity {
}
