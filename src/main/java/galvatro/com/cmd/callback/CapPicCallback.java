/*
 * Single-method callback that receives a file name and an ImageAlarmRecord when an upload
 * succeeds.
 */
package galvatro.com.cmd.callback;

import galvatro.com.base.vo.ImageAlarmRecord;

public interface CapPicCallback {

    void uploadSuccess(String fileName, ImageAlarmRecord imageAlarmRecord);
}
