/*
 * Immutable holder of three long values named top, bottom and ink. equals compares them field by
 * field through b0.l_2.b, and toString renders each one through b0.l_2.g.
 */
package app.tutor2;

import util.HashUtil;

public final class CoverPalette {

  public final long top;

  public final long bottom;

  public final long ink;

  public CoverPalette(long top, long bottom, long ink)
  {
    super();
    this.top = top;
    this.bottom = bottom;
    this.ink = ink;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if(!(o instanceof CoverPalette)) {
      return false;
    }
	CoverPalette other = (CoverPalette) o;
	long otherTop = other.top;
    long ownTop = this.top;
    if(!b0.l_2.b(ownTop, otherTop)) {
      return false;
    }
    if(!b0.l_2.b(this.bottom, other.bottom)) {
      return false;
    }
    if(!b0.l_2.b(this.ink, other.ink)) {
      return false;
    }
	return true;
  }

  @Override
  public int hashCode()
  {
    int inkHash = b0.l_2.h;
    int topHash = Long.hashCode(this.top);
    // Fields are combined in the order top, bottom, ink: Long.hashCode(top)*31 and bottom are
    // passed to HashUtil.mixLong with 31, then Long.hashCode(ink) is added to what it returns;
    // changing this order changes the hash values.
    int result = HashUtil.mixLong(this.bottom, topHash * 31, 31);
    inkHash = Long.hashCode(this.ink);
    topHash = result + inkHash;
    return topHash;
  }

  public String toString()
  {
    String topText = b0.l_2.g(this.top);
    String bottomText = b0.l_2.g(this.bottom);
    String inkText = b0.l_2.g(this.ink);
	String text = "CoverPalette(top="+ topText +", bottom="+ bottomText +", ink="+ inkText;
	String result = text +")";
    return result;
  }
}
