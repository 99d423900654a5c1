/*
 * Builds the app's object graph once, when the process starts: a database-backed transaction
 * runner, file stores under the app's files directory, the LLM networking and retry pieces, and
 * the book and lesson repositories. The result is exposed through the graph field. Several
 * instances are shared rather than duplicated: the same runner, readerConfig, interpolationUtil
 * and multiHolder reach several consumers, and one DataStoreHolder carries the current model. The
 * graph field stays null until onCreate has finished.
 */
package com.lanvitor.extensivereadingtutor;

import app.config.ReaderConfig;

import app.retry.RetryConfig;

import app.util.InterpolationUtil;

import app.reader.AppPreferences;
import app.reader.CoroutineDelay;
import app.reader.DataStoreHolder;
import app.reader.EpubStore;
import app.reader.ExchangeStore;
import app.reader.LlmComponents;

import app.learning.ModelSnapshot;

import app.tutor.LessonRepository;

import reader.epub.MultiHolder;

import android.app.Application;

import com.lanvitor.extensivereadingtutor.llm.FileExchangeStore;
import com.lanvitor.extensivereadingtutor.llm.LlmTutorService;
import com.lanvitor.extensivereadingtutor.llm.OkHttpJsonClient;
import com.lanvitor.extensivereadingtutor.llm.RetryingDraftGenerator;
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner;
import com.lanvitor.extensivereadingtutor.storage.room.TutorDatabase;

import java.io.File;

public final class TutorApplication extends Application {
    public ExchangeStore graph;

    @Override
    public final void onCreate() {
        super.onCreate();
        // One runner wraps the single opened database and is passed to components, both holders,
        // lessons and graph.
        RoomTransactionRunner runner = new RoomTransactionRunner(TutorDatabase.Companion.open(this));
        ReaderConfig readerConfig = new ReaderConfig(3);
        InterpolationUtil interpolationUtil = new InterpolationUtil();
        File filesDir = getFilesDir();
        EpubStore secretStore = new EpubStore(new File(filesDir, "secrets"));
        AppPreferences appPreferences = new AppPreferences(this);
        ModelSnapshot defaultModel = new ModelSnapshot("default", "OPENAI_COMPATIBLE", "");
        DataStoreHolder reference = new DataStoreHolder();
        // The holder starts out with the default model. Lessons and graph receive this same
        // holder, so a later change to value is seen by both.
        reference.value = defaultModel;
        OkHttpJsonClient httpClient = new OkHttpJsonClient();
        // Mask 2 makes the constructor ignore the 0 that is passed, so llm-exchanges.json keeps at
        // most 40 exchanges.
        FileExchangeStore exchangeStore = new FileExchangeStore(new File(getFilesDir(), "llm-exchanges.json"), 0, 2, null);
        LlmComponents components = new LlmComponents();
        components.transactionRunner = runner;
        components.secretStore = secretStore;
        components.httpClient = httpClient;
        components.exchangeStore = exchangeStore;
        RetryingDraftGenerator generator = new RetryingDraftGenerator(CoroutineDelay.INSTANCE, 0, 2, null);
        RetryConfig retryConfig = new RetryConfig(8, appPreferences);
        LlmTutorService tutorService = new LlmTutorService(components, generator, retryConfig, null, 8, null);
        MultiHolder multiHolder = new MultiHolder(runner, readerConfig, interpolationUtil);
        EpubStore bookStore = new EpubStore(new File(getFilesDir(), "books"));
        MultiHolder bookHolder = new MultiHolder(runner, bookStore, readerConfig, interpolationUtil, multiHolder);
        LessonRepository lessons = new LessonRepository(runner, tutorService, multiHolder, readerConfig, interpolationUtil, reference);
        this.graph = new ExchangeStore(bookHolder, lessons, multiHolder, secretStore, reference, exchangeStore, appPreferences, runner);
    }
}
