package galvatro.com.base.enums;

/**
 * 设备状态枚举
 *
 **/
public enum DeviceStatusEnum {
	/**
	 * 在线
	 */
	OnLine,
	/**
	 * 离线
	 */
	OffLine,
	/**
	 * 升级请求中
	 */
	Upgrading,
	/**
	 * 升级完成
	 */
	UpgradeEnd
	;

}
