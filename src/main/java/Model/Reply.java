package Model;

/**
 * Fields every reply of the web service carries: whether the task succeeded, and its message.
 */
public class Reply
{
	boolean status;
	String message;

	public boolean getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
