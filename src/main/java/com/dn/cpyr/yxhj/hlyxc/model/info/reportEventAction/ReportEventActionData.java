/*
 * Adds no fields; the event report result carries only BaseDataInfo's content.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class ReportEventActionData extends BaseDataInfo{
}
