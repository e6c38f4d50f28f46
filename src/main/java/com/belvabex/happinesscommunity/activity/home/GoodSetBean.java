/*
 * Response type with no fields beyond those of BaseEntity.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class GoodSetBean extends BaseEntity {
}
