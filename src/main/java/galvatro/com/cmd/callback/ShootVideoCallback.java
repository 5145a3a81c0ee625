/*
 * Single-method callback that receives a file name and a ShortVideoUploadVO when an upload
 * succeeds.
 */
package galvatro.com.cmd.callback;

import galvatro.com.base.vo.ShortVideoUploadVO;

public interface ShootVideoCallback {

    void uploadSuccess(String fileName, ShortVideoUploadVO shortVideoUploadVO);
}
