/*
 * Request body with no fields beyond those inherited from BaseReqDataInfo.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class SearchPageReqData extends BaseReqDataInfo {
}
