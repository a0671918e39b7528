package app.domain.repository

interface AiQuestionsRepository
