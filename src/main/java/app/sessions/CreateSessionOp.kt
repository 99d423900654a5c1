package app.sessions

/** The lesson's write on a selection (kind 1: its type and comment noted) under the name BookImporter runs it by. */
typealias CreateSessionOp = app.reader2.DatabaseAction
