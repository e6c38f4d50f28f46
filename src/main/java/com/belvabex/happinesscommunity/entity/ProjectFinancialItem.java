/*
 * Pairs an id with a name, passing both through StringUtils.newString on construction. The public
 * fields can still be reassigned afterwards.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.utils.StringUtils;

import java.io.Serializable;

/**
 * 头部数据实体
 */

public class ProjectFinancialItem implements Serializable{
  public ProjectFinancialItem(String id, String name) {
    this.id = StringUtils.newString(id);
    this.name = StringUtils.newString(name);
  }

  public String id;
  public String name;
}
