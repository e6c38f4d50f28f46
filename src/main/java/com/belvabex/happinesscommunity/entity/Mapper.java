/*
 * Generic contract: transform converts the implementing object into a value of type T.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * 对象映射器
 */

public interface Mapper<T> {
    T transform();
}
