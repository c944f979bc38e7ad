package cn.com.velveno.core.base.mvp;

/**
 * MVP Model 基类：具体 Model 继承它并实现各自的 Api 接口
 */
public class BaseModel {
}
