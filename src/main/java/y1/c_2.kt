package y1

/** The lazily looked-up SQLiteDatabase.getThreadSession method (ReflectiveLookup case 10). */
object c_2 {
    @JvmField val f: O1.f = O1.f { app.tutor2.ReflectiveLookup(10).a() }
}
