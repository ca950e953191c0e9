/*
 * Adds no fields of its own, so it carries only Reply's status and message.
 */
package Model;

public class ForgotPassword extends Reply
{
}
