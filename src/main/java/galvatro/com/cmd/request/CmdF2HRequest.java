/*
 * Declares a request type with no fields or CmdField annotations, so it carries no data of its
 * own.
 */
package galvatro.com.cmd.request;

public class CmdF2HRequest {
}
