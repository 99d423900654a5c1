/*
 * Content state keyed by an id together with an ExchangeSide; equals requires both to match, and
 * hashCode combines the two in that same order.
 */
package app.tutor2;

public final class AiRawExchange implements ContentState {

  @org.jetbrains.annotations.NotNull
  public final String id;

  @org.jetbrains.annotations.NotNull
  public final ExchangeSide side;

  public AiRawExchange(@org.jetbrains.annotations.NotNull String id, @org.jetbrains.annotations.NotNull ExchangeSide side)
  {
    super();
	d2.j_2.e((Object)id, "id");
    this.id = id;
    this.side = side;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if(!(o instanceof AiRawExchange)) {
      return false;
    }
	AiRawExchange other = (AiRawExchange) o;
    String otherId = other.id;
	if(!d2.j_2.a(this.id, otherId)) {
      return false;
    }
    if (this.side != other.side) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Example: an id hash of 5 and a side hash of 2 give 5*31+2 = 157, so two objects that differ
    // only in side usually hash apart.
    int result = this.id.hashCode();
    result *= 31;
    int sideHash = this.side.hashCode();
    result += sideHash;
    return result;
  }

  public String toString()
  {
	String text = "AiRaw(id="+ this.id +", side="+ this.side +")";
	return text;
  }
}
