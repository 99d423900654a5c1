package com.lanvitor.extensivereadingtutor.storage.room;

// Kinds 0-2 run a single-key DAO operation; any other kind combines the affix with the given string.
public final class StringAffixTransform implements c2.c_2 {
    public final int kind;
    public final String affix;

    public StringAffixTransform(String affix, int kind){
        this.kind = kind;
        this.affix = affix;
    }

    @Override
    public final Object invoke(Object argument){
        switch(kind){
            case 1:
                    return RoomReadingDao.transactionDeleteAnchorsForBook(
                            affix,
                            (w1.a_2)argument
                    );
            case 0:
                    return RoomReadingDao.queryActiveSession(
                            affix,
                            (w1.a_2)argument
                    );
            case 2:
                    return RoomReadingDao.queryPreference(
                            affix,
                            (w1.a_2)argument
                    );
         }
        // Kinds other than 0 to 2 need a String argument, or the cast throws ClassCastException.
        String value = (String) argument;
        // With affix "ab": when l2.o_2.N is true, "x" gives "ab" and "xyz" gives "xyz", and equal
        // lengths keep the value. When N is false, "xyz" gives "abxyz".
        return (
                l2.o_2.N(value)
                ? (value.length() < this.affix.length()
                    ? affix
                    : value)
                : (this.affix + value)
        );
    }
}
