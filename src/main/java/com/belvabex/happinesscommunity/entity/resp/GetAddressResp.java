package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 小区区域地址（MineService.getAddress 的应答，尚无代码读取其内容）
 */
public class GetAddressResp extends BaseEntity {
}
