package com.belvabex.happinesscommunity.entity.resp;

/**
 * 求职者看到的职位列表（分页）：与企业职位列表同一结构
 */
public class UserJobListResp extends JobListResp {
}
