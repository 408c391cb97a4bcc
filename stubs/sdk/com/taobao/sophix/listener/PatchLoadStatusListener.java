/*
 * Stand-in for the hot-patch manager SDK's status callback (see SophixManager).
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
