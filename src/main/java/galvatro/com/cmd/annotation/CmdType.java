/*
 * Class-level runtime annotation that binds a command class to its control word. CmdFactory builds
 * its lookup map from ctrlWord.
 */
package galvatro.com.cmd.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import galvatro.com.cmd.enums.CmdCtrlEnum;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface CmdType {

    @SuppressWarnings("rawtypes")
    Class request() default byte.class;

    @SuppressWarnings("rawtypes")
    Class response() default byte.class;

    @SuppressWarnings("rawtypes")
    Class errorResponse() default byte.class;

    /**
     * This is required, because a class without a control word could not be mapped.
     */
    CmdCtrlEnum ctrlWord();

    boolean originalReturn() default false;
}
