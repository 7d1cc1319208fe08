/*
 * Lottie keyframe animation for text document data. Its value object is a
 * DocumentDataValueAnimation built around the inherited documentData.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends BaseKeyframeAnimation<DocumentData, DocumentData> {

  public DocumentDataAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public DocumentDataValueAnimation createValue() {
    return new DocumentDataValueAnimation(documentData);
  }
}
