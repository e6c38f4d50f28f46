package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Answer of adding a service address; nothing reads more than its status.
 */
public class ServiceAddressAddResult extends BaseEntity {
}
