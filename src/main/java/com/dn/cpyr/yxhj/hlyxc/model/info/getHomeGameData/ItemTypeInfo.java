/*
 * Holds one category entry: an identifier, a display name and an icon. The no-argument constructor
 * leaves every field null, to be filled later through the setters or the public fields, while the
 * three-argument constructor sets all of them at once.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ItemTypeInfo extends BaseData {

    public String typeIcon;
    public String typeId;
    public String typeName;

    public ItemTypeInfo() {
    }

    // Arguments come in id, name, icon order, which differs from the field declaration order;
    // swapping them still compiles, because all three are strings.
    public ItemTypeInfo(String typeId, String typeName, String typeIcon) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeIcon = typeIcon;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
