package cn.com.velveno.core.base.bean;

import java.io.Serializable;

/**
 * 数据 Bean 基类，可序列化以便经 Intent/Bundle 传递
 */
public class BaseBean implements Serializable {
}
