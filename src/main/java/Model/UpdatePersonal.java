/*
 * Adds no fields, so it carries only Reply's status and message.
 */
package Model;

public class UpdatePersonal extends Reply
{
}
