package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

/**
 * 响应数据父类
 */
public class BaseDataInfo extends BaseData {

}
