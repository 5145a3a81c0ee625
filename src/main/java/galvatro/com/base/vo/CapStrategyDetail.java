/*
 * Holds an hour, minute and preset number; Lombok @Data generates the accessors.
 */
package galvatro.com.base.vo;

import lombok.Data;

@Data
public class CapStrategyDetail {

    private int hour;

    private int minute;

    private int preset;
}
