/*
 * Has no fields or methods, so an instance carries no data.
 */
package galvatro.com.base.vo;

public class CaptureVo {

}
