package galvatro.com.cmd.enums;

/**
 * 入参字段类型
 * */
public enum CmdFieldType {
    /** 默认*/ DEFAULT,
    /** IP地址*/ IP,
    /** 时间 年月日时分秒*/ TIME_YEAR_SECOND,
    /** 门禁卡号*/ CARD_NO,
    /** 时间 时分秒*/ TIME_HOUR_SECOND,
    /** 时间 分秒*/ TIME_MINUTE_SECOND,
}
