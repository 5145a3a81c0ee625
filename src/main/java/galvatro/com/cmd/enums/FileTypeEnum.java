/*
 * Two file type constants, jpg and mp4, with no other members.
 */
package galvatro.com.cmd.enums;

public enum  FileTypeEnum {
    jpg,
    mp4
}
