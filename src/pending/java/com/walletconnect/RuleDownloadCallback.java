/*
 * Turns a downloaded weights file into named float tensors and renames them through
 * PredictionModel.keyMapping. It then builds a PredictionModel and, for each pending task,
 * downloads that task's rule file with a RuleFileCallback that carries the model. Any failure
 * during parsing, renaming or construction gives a null model, and then no rule file is requested.
 */
package com.walletconnect;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleDownloadCallback implements FileDownloadTask.Callback {
    public final List<ModelRegistry.ModelTask> pendingRules;

    public RuleDownloadCallback(ArrayList arrayList) {
        this.pendingRules = arrayList;
    }

    @Override
    public final void onComplete(File file) {
        PredictionModel.Companion.getClass();
        WeightsParser parser = WeightsParser.INSTANCE;
        HashMap tensors;
        // File layout: 4-byte little-endian header length, a JSON header mapping tensor names to shapes,
        // then the float data of each tensor in sorted name order.
        parsed: {
            failed: {
                // When CrashGuard reports this parser as crashing, parsing is skipped and the
                // tensors end up null.
                if (!CrashGuard.isCrashing(WeightsParser.class)) {
                    try {
                        InputStream inputStream = new FileInputStream(file);
                        // The stream's available count is used as the whole file length, both for
                        // the read buffer and for every bounds check below.
                        int available = inputStream.available();
                        DataInputStream dataInputStream = new DataInputStream(inputStream);
                        byte[] bytes = new byte[available];
                        dataInputStream.readFully(bytes);
                        dataInputStream.close();
                        if (available >= 4) {
                            ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                            headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            int headerLength = headerBuffer.getInt();
                            // Tensor data starts right after the header. A 20-byte header puts the
                            // first tensor at byte 24.
                            int offset = headerLength + 4;
                            // A file shorter than its declared header falls through to the null
                            // result.
                            if (available >= offset) {
                                String headerText = new String(bytes, 4, headerLength, Charsets.UTF_8);
                                JSONObject header = new JSONObject(headerText);
                                JSONArray names = header.names();
                                int count = names.length();
                                String[] keys = new String[count];
                                for (int i = 0; i < count; i++) {
                                    keys[i] = names.getString(i);
                                }
                                int size = 1;
                                if (count > 1) {
                                    // Sorting fixes the order in which tensor data is laid out in
                                    // the file.
                                    Arrays.sort(keys);
                                }
                                tensors = new HashMap<>();
                                int k = 0;
                                while (k < count) {
                                    String key = keys[k];
                                    if (key != null) {
                                        JSONArray shapeArray = header.getJSONArray(key);
                                        int dims = shapeArray.length();
                                        int[] shape = new int[dims];
                                        for (int d = 0; d < dims; d++) {
                                            shape[d] = shapeArray.getInt(d);
                                            size *= shape[d];
                                        }
                                        // Each element is a 4-byte float, so shape [2, 3] gives 6
                                        // elements and 24 bytes.
                                        int byteCount = size * 4;
                                        int end = offset + byteCount;
                                        if (end > available) {
                                            // One tensor running past the end of the file discards
                                            // every tensor parsed so far.
                                            break failed;
                                        }
                                        ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                        Tensor tensor = new Tensor(shape);
                                        dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                                        tensors.put(key, tensor);
                                        offset = end;
                                    }
                                    k++;
                                    // The element count is reset so each tensor's size comes only
                                    // from its own shape.
                                    size = 1;
                                }
                                // Reached only after every key has been read, and it keeps the
                                // map.
                                break parsed;
                            }
                        }
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        // Exceptions skip this recording step; other throwables are recorded
                        // against the parser class before falling through to null.
                        CrashGuard.recordCrash(WeightsParser.class, e);
                    }
                }
            }
            // Reached on a guard skip, a short file, an oversized tensor or a caught failure.
            tensors = null;
        }
        HashMap renamed;
        // A name that maps to null drops the whole model.
        mapped: {
            invalid: {
                if (tensors != null) {
                    renamed = new HashMap<>();
                    Map keyMapping;
                    if (!CrashGuard.isCrashing(PredictionModel.class)) {
                        try {
                            // A failure reading the mapping is recorded and treated as having no
                            // mapping, so every name is kept.
                            keyMapping = PredictionModel.keyMapping;
                        } catch (Throwable e) {
                            CrashGuard.recordCrash(PredictionModel.class, e);
                            keyMapping = null;
                        }
                    } else {
                        keyMapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                        String key = (String) entry.getKey();
                        // Names missing from the mapping keep their original name. When two names
                        // map to the same target, whichever comes later in HashMap order replaces
                        // the other.
                        if (keyMapping != null && keyMapping.containsKey(entry.getKey())) {
                            key = (String) keyMapping.get(entry.getKey());
                            if (key == null) {
                                break invalid;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break mapped;
                }
            }
            // Reached when no tensors were parsed or a mapping target was null.
            renamed = null;
        }
        PredictionModel model;
        if (renamed != null) {
            try {
                // If the constructor throws, the model is null and no rules are downloaded.
                model = new PredictionModel(renamed);
            } catch (Exception unused) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            // Every pending task shares this one model, each through its own RuleFileCallback.
            for (ModelRegistry.ModelTask task : this.pendingRules) {
                // The rule file name joins the task's useCase, an underscore, its versionId and a
                // rule suffix.
                String ruleName = TextJoiner.appendToString(new StringBuilder().append(task.useCase).append("_"), task.versionId, "_rule");
                ModelRegistry.ModelTask.Companion.getClass();
                ((ModelRegistry.ModelTask.Companion) null).downloadFile(task.ruleUri, ruleName, new RuleFileCallback(task, model));
            }
        }
    }
}
