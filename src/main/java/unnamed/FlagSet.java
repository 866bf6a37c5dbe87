/*
 * Holds an int bit mask that subclasses add to, remove from and test; hasFlags is true only when
 * every bit of its argument is set, so hasFlags(0) is always true.
 */
package unnamed;

public abstract class FlagSet
{

	public int flags;

	public final void addFlags(final int val)
	{
		flags |= val;
	}

	public void clearFlags()
	{
		flags = 0;
	}

	public final void removeFlags(final int val)
	{
		flags &= ~val;
	}

	public final boolean hasFlags(final int val)
	{
		return ( flags & val ) == val;
	}

	public final boolean hasSignBit()
	{
		return hasFlags(0x80000000 );
	}

	public final boolean hasFlag4()
	{
		return hasFlags( 4 );
	}

	public final boolean hasFlag1()
	{
		return hasFlags( 1 );
	}

	public final void setFlags(final int flags)
	{
		this.flags = flags;
	}
}
