package com.belvabex.happinesscommunity.entity;

/**
 * The same paging state under the name some answers use.
 */
public class PageInfoBean extends PageInfo {
}
