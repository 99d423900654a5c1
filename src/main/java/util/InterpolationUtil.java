package util;

import app.learning.EvidenceMode;
import app.learning.EvidenceStrength;
import app.learning.LearnerObservation;
import app.learning.ObservationId;
import app.learning.Outcome;
import learning.evidence.EvidenceUnit;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * The learner's observations as units of evidence, the form buildSummary and the tendencies read.
 */
public final class InterpolationUtil {

    /**
     * Observations sharing an evidenceUnitId are one demonstrated fact and merge into one unit (an
     * observation without one is a unit of its own); retracted observations are left out. A unit is
     * SELF_REPORTED only when all its observations are, an ERROR when any demonstrated one is
     * NEGATIVE, INDEPENDENT_POSITIVE when every demonstrated one is a POSITIVE eligible for
     * independent success, otherwise ASSISTED_POSITIVE. Units come oldest first.
     */
    public static ArrayList merge(List observations, Set retractedIds) {
        LinkedHashMap<String, List<LearnerObservation>> groups = new LinkedHashMap<>();
        for (Object item : observations) {
            LearnerObservation observation = (LearnerObservation) item;
            if (retractedIds.contains(new ObservationId(observation.observationId))) {
                continue;
            }
            String unitId = observation.evidenceUnitId != null ? observation.evidenceUnitId : observation.observationId;
            groups.computeIfAbsent(unitId, key -> new ArrayList<>()).add(observation);
        }
        ArrayList<EvidenceUnit> units = new ArrayList<>();
        for (var entry : groups.entrySet()) {
            List<LearnerObservation> group = entry.getValue();
            LearnerObservation first = group.get(0);
            boolean demonstrated = false;
            boolean error = false;
            boolean independent = true;
            ArrayList<ObservationId> ids = new ArrayList<>();
            for (LearnerObservation observation : group) {
                ids.add(new ObservationId(observation.observationId));
                if (observation.evidenceMode == EvidenceMode.SELF_REPORTED) {
                    continue;
                }
                demonstrated = true;
                error |= observation.outcome == Outcome.NEGATIVE;
                independent &= observation.outcome == Outcome.POSITIVE && observation.eligibleForIndependentSuccess;
            }
            EvidenceStrength kind = !demonstrated ? EvidenceStrength.SELF_REPORTED : error ? EvidenceStrength.ERROR
                    : independent ? EvidenceStrength.INDEPENDENT_POSITIVE : EvidenceStrength.ASSISTED_POSITIVE;
            ZoneId zone = first.timeZone != null ? ZoneId.of(first.timeZone) : ZoneId.systemDefault();
            units.add(new EvidenceUnit(entry.getKey(), first.learnerId, first.language, first.conceptId, first.diagnosticKey,
                    first.skillType, first.senseScope, kind, first.contextId != null ? first.contextId : first.sessionId,
                    first.sessionId, first.createdAt, first.createdAt.atZone(zone).toLocalDate(), ids));
        }
        units.sort(Comparator.comparing(unit -> unit.timestamp));
        return units;
    }
}
