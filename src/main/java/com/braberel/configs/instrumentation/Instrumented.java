package com.braberel.configs.instrumentation;

/**
 * 此接口标记一个组件启用仪器的照片：
 * 响应性能侦听器所触发的事件.
 */
public interface Instrumented {

  /**
   * 将此组件设置为仪器。
   *
   * @param label  此组件的名称，用于区分不同的组件
   * @param perfListener 监听器将接收这些事件
   */
  public void initInstrumentation(String label, PerfListener perfListener);
}
