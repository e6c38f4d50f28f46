package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.StringBean;

/**
 * 只带一个字符串结果（如新建记录的id）的应答：与 StringBean 同一结构
 */
public class SimpleResp extends StringBean {
}
