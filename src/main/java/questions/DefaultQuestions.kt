package questions

import com.briteza.app.domain.model.AiQuestion

/** The questions home shows before the backend's arrive: none. */
val defaultQuestions: List<AiQuestion> = emptyList()
