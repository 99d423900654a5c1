/*
 * Value type that names one content state by a string id; equals and hashCode look at id alone, so
 * two instances with the same id act as the same key in a map or set.
 */
package app.tutor2;

public final class AiExchange implements ContentState {

  @org.jetbrains.annotations.NotNull
  public final String id;

  public AiExchange(@org.jetbrains.annotations.NotNull String id)
  {
    super();
	d2.j_2.e((Object)id, "id");
    this.id = id;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if(!(o instanceof AiExchange)) {
      return false;
    }
	AiExchange other = (AiExchange) o;
    String otherId = other.id;
	if(!d2.j_2.a(this.id, otherId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    return this.id.hashCode();
  }

  public String toString()
  {
	String text = "AiExchange(id="+ this.id +")";
	return text;
  }
}
