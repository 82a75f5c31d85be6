package unnamed;

/**
 * The game that a question reports its answer to.
 */
public interface Session
{
	void onAnswer(int cursor, boolean correct);
}
