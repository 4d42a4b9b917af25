/*
 * Adds no fields; the start setting result carries only BaseDataInfo's content.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class AppStartSettingDataInfo extends BaseDataInfo {
}
