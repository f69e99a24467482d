// Stand-in for Realm's RealmQuery: filters over a snapshot of stored objects, by field name.
package io.realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final List<E> items;

    RealmQuery(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, v -> Objects.equals(v, value));
    }

    // * matches any run of characters, ? any one character.
    public RealmQuery<E> like(String field, String pattern, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            regex.append(ch == '*' ? ".*" : ch == '?' ? "." : Pattern.quote(String.valueOf(ch)));
        }
        int flags = Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        Pattern compiled = Pattern.compile(regex.toString(), flags);
        return filter(field, v -> v != null && compiled.matcher((String) v).matches());
    }

    // Keeps the first object of each value.
    public RealmResults<E> distinct(String field) {
        Set<Object> seen = new HashSet<>();
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            if (seen.add(Realm.value(item, field))) {
                kept.add(item);
            }
        }
        return new RealmResults<>(realm, kept);
    }

    public long count() {
        return items.size();
    }

    public RealmResults<E> findAll() {
        // These results are a copy taken now and don't follow later writes, unlike Realm's live,
        // self-updating RealmResults.
        return new RealmResults<>(realm, items);
    }

    public RealmResults<E> findAllSorted(String field, Sort order) {
        return findAll().sort(field, order);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    private RealmQuery<E> filter(String field, Predicate<Object> test) {
        items.removeIf(item -> !test.test(Realm.value(item, field)));
        return this;
    }
}
