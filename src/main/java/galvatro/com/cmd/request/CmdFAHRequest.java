/*
 * Describes a download request: password, channel number, a 64-length file name, package number
 * and download type, in orders 1 to 5. Lombok supplies accessors, a builder and both constructors.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 下载请求
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CmdFAHRequest {

    @CmdField(order = 1, length = 4)
    public String password;

    @CmdField(order = 2, length = 1)
    public int channelNo;

    @CmdField(order = 3, length = 64)
    public String fileName;

    @CmdField(order = 4, length = 4)
    public int packageNum;

    @CmdField(order = 5, length = 1)
    public int downType;

}
