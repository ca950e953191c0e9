/*
 * Adds no fields, so only Reply's status and message reach the caller.
 */
package Model;

public class RegisterMember extends Reply
{
}
