/*
 * Runtime-retained field annotation that describes a command field's place in a byte layout. It
 * gives a position, a byte length, and flags for parent-class fields, text-to-byte conversion and
 * arrays with their element classes. @Inherited only affects class annotations, so on this field
 * target it has no effect.
 */
package galvatro.com.cmd.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import galvatro.com.cmd.enums.CmdFieldType;

/**************************
 *
 *    功        能：
 <pre>
// length: 字节长度
 // parent：是否为父类字段
 // last：控制标字段，值不变时，为true
 // isHexByte:将汉字转为byte，后字段赋值地址就会往后推长度
 // lastArrayLength：数组中的数组，获取上一次数组长度
 // listClass:指定数组类型为多种数据类
 // listLengthField：数组长度和后字段赋值开始位置通过某个字段值指定,例如[0,1,2,1,0,1,2] int:0 表示1,1 表示2 ,这个例子数组长度就是7
 // lastArrayLength：当前数据长度从后往前计算
 //array:传进来的数组对象容量恒定不变
 </pre>
 **************************
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface CmdField {

    /**
     * This has no default, so every annotated field must give its order.
     */
    int order();

    int length() default 0;

    boolean parent() default false;

    String describe() default "";

    boolean isHexByte() default false;

    boolean lastArrayLength() default false;

    CmdFieldType type() default CmdFieldType.DEFAULT;

    boolean array() default false;

    boolean last() default false;

    @SuppressWarnings("rawtypes")
    Class[] listClass() default {};

    String listLengthField() default "";
}
