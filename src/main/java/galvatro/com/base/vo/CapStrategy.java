/*
 * Photo schedule for one channel: its number and its entries.
 */
package galvatro.com.base.vo;

import java.util.List;

import lombok.Data;

/**
 * 拍照时间表
 */
@Data
public class CapStrategy {

    private int channelNo;

    private List<CapStrategyDetail> details;
}
