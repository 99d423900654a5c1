package androidx.room

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * One R8-merged class the decompiled screens use in two roles, chosen by kind: kind 6 is the
 * document picker's contract (ActivityResultContracts.OpenDocument, EPUB types), any other kind
 * the rectangle shape (RectangleShape). Each role hands on to the real library class.
 */
class O_2(@JvmField val kind: Int) : ActivityResultContract<Array<String>, Uri?>(), Shape {
    private val openDocument = ActivityResultContracts.OpenDocument()

    override fun createIntent(context: Context, input: Array<String>): Intent = openDocument.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Uri?>? =
        openDocument.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = openDocument.parseResult(resultCode, intent)

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        RectangleShape.createOutline(size, layoutDirection, density)
}
