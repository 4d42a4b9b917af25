// Stand-in for VirtualApp (com.lody.virtual), which no registry serves: the result of
// VirtualCore.installPackage.
package com.lody.virtual.remote;

public class InstallResult {
    public boolean isSuccess;
    public String packageName;
    public String error;
}
