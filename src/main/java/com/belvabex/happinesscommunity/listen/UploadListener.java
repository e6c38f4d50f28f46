package com.belvabex.happinesscommunity.listen;

import java.util.List;

public interface UploadListener {
    /**
     * 回调
     *
     * @param files 图片
     */
    void success(List files);

    /**
     * 失败回调
     */
    void failure();
}
