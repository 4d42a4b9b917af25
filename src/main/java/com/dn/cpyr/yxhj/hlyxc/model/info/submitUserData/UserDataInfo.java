package com.dn.cpyr.yxhj.hlyxc.model.info.submitUserData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 上传用户信息的返回信息
 */
public class UserDataInfo extends BaseDataInfo {
}
