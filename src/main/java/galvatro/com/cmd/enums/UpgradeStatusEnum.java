/*
 * Four upgrade status constants, with no fields or methods of their own.
 */
package galvatro.com.cmd.enums;

/**
 * 升级状态
 */
public enum UpgradeStatusEnum {
    Upgrading, Lacking, failed, success
}
