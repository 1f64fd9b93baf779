package com.google.gson;

// Own class (gson's JsonObject is not an i): the JSON object element of this copy of the element tree;
// nothing here reads its members, so it holds none.
public final class k extends i {
}
